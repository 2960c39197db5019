/*
 * Static checks that each turn one input string into a yes or no answer, catching parse and path
 * errors instead of throwing; they share no state.
 */
package melnotro.ms.app.utils;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

public class ValidateUtils {
	public static boolean isNumeric(String strNum) {
	    if (strNum == null) {
	        return false;
	    }
	    try {
	        // Anything parseDouble accepts passes, so "1e3" and "NaN" count as numeric.
	        Double.parseDouble(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	public static boolean isStatus(String status) {
		if (status == null) {
	        return false;
	    }
		
		// The match is exact and case-sensitive, so "active" returns false.
		if (status.equals("ACTIVE") || status.equals("CLOSE")) {
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean validateDate(String strDate, String pattern) {
		if(StringUtils.isBlank(strDate )) {
			return false;
		}
		
	    // A null or malformed pattern is not caught and throws from this constructor.
	    SimpleDateFormat sdfrmt = new SimpleDateFormat(pattern);
	    // Strict parsing rejects out-of-range fields, so "2021-02-30" with yyyy-MM-dd fails
	    // instead of rolling over into March.
	    sdfrmt.setLenient(false);
	    
	    try
	    {
	      sdfrmt.parse(strDate);
	    }
	    catch (ParseException e)
	    {
	      return false;
	    }
	    return true;
	}
	
	public static boolean isScriptExist(String scriptName) {
		if (scriptName == null) {
	        return false;
	    }
		
		Path currentRelativePath = Paths.get("");
		String scriptExecute =currentRelativePath.toAbsolutePath().toString().concat("/script/").concat(scriptName);
		Path scriptDir = currentRelativePath.toAbsolutePath().resolve("script").normalize();
		
		Path scriptPath;
		try {
			scriptPath = Paths.get(scriptExecute).normalize();
		} catch (InvalidPathException e) {
			return false;
		}
		// Normalizing removes "..", so a name like "../x" resolves outside the script folder and
		// is rejected here.
		if (!scriptPath.startsWith(scriptDir)) {
			return false;
		}
		
	    File file = scriptPath.toFile();
	    if(file.exists()) {
	    	return true;
	    } else {
	    	return false;
	    }
	}
}
