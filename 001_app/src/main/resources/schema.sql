CREATE TABLE IF NOT EXISTS auth_session (
	session_id VARCHAR(200) PRIMARY KEY,
	username VARCHAR(100) NOT NULL,
	user_password VARCHAR(200),
	location VARCHAR(100),
	end_time TIMESTAMP NOT NULL,
	channel VARCHAR(50),
	subchannel VARCHAR(50),
	context VARCHAR(100),
	ofs_user_info TEXT,
	phone VARCHAR(50),
	email VARCHAR(200),
	trust_type VARCHAR(50),
	status VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS auth_locking_user (
	id SERIAL PRIMARY KEY,
	username VARCHAR(100) NOT NULL,
	start_time TIMESTAMP NOT NULL,
	end_time TIMESTAMP NOT NULL,
	location VARCHAR(100),
	sign_on_name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS auth_login_fail (
	id SERIAL PRIMARY KEY,
	username VARCHAR(100) NOT NULL,
	login_fail_time TIMESTAMP NOT NULL,
	location VARCHAR(100),
	error_detail VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS auth_otp (
	id SERIAL PRIMARY KEY,
	validate_code VARCHAR(20),
	trans_id VARCHAR(100),
	username VARCHAR(100),
	start_time TIMESTAMP,
	location VARCHAR(100),
	end_time TIMESTAMP,
	status VARCHAR(50),
	session_id VARCHAR(200),
	trust_type VARCHAR(50),
	trans_info VARCHAR(500),
	trans_type VARCHAR(50),
	trans_type_value VARCHAR(100),
	trans_time VARCHAR(50),
	confirm_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS auth_reset_pass (
	id SERIAL PRIMARY KEY,
	username VARCHAR(100) NOT NULL,
	reset_code VARCHAR(20),
	start_time TIMESTAMP,
	end_time TIMESTAMP,
	status VARCHAR(10),
	trans_id VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS api_error (
	code VARCHAR(10) PRIMARY KEY,
	description VARCHAR(500) NOT NULL
);

INSERT INTO api_error (code, description) VALUES
('100', 'Request body is invalid: {0}'),
('101', 'Authen type is not supported: {0}'),
('102', 'New password and its confirmation are not the same'),
('103', 'New password is the same as the old password'),
('104', 'User {0} is locked for a while after failed logins'),
('105', 'Old password is not correct'),
('106', 'SMS content is missing'),
('150', 'Error when checking the user lock'),
('151', 'Error when creating the session'),
('152', 'Error when locking the user'),
('153', 'Error when updating the session password: {0}'),
('400', 'Error when creating the OTP: {0}'),
('401', 'The transaction already has an OTP'),
('402', 'Error when getting the user info: {0}'),
('404', 'Error when sending the SMS'),
('406', 'OTP {0} has expired'),
('411', 'Error when processing the user lock'),
('412', 'Error when blocking the user in T24: {0}'),
('500', 'Error when changing the password in T24'),
('501', 'Error when getting the account info: {0}'),
('503', 'Login failed'),
('550', 'Error when storing the reset code: {0}'),
('551', 'Error when taking the session: {0}'),
('553', 'Error when getting the reset code: {0}'),
('554', 'Reset code is not valid or has expired'),
('555', 'Error when changing the password'),
('601', 'Session is not valid: {0}'),
('602', 'Error when getting the session: {0}'),
('603', 'Location or context does not match the session'),
('604', 'Transaction type is not valid'),
('605', 'Error when getting the card info'),
('606', 'The user confirms with a token: no OTP is created'),
('607', 'OTP is not valid: {0}'),
('609', 'Error when checking the sign-on name: {0}'),
('610', 'Sign-on name is not valid'),
('700', 'API key is not valid'),
('701', 'API does not exist'),
('750', 'No login failures for the username'),
('751', 'No locks for the username'),
('752', 'Sending failed'),
('800', 'Request is not well formed'),
('801', 'Request type is not valid'),
('802', 'Value is not in the right format: {0}'),
('803', 'Request id does not exist'),
('804', 'Required field is missing: {0}'),
('805', 'Command is not valid'),
('997', 'Request was not processed'),
('998', 'API timeout'),
('999', 'System error: {0}')
ON CONFLICT (code) DO UPDATE SET description = EXCLUDED.description;
