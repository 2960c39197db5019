package melnotro.ms.app;

import java.nio.charset.StandardCharsets;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ImportResource;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Scans both the melnotro and vn.com.melnotro packages, loads more beans from spring-beans.xml, and
 * binds JPA repositories to the beans named postgreEntityManagerFactory and
 * postgreTransactionManager, so those bean names must exist.
 */
@SpringBootApplication
@ComponentScan ({"melnotro", "vn.com.melnotro"})
@EnableScheduling
@ImportResource({"classpath:spring-beans.xml"})
@EnableJpaRepositories(entityManagerFactoryRef = "postgreEntityManagerFactory",transactionManagerRef = "postgreTransactionManager")
public class SeabApiBootApplication {
	public static void main(String[] args)
	  {
		SpringApplication app = new SpringApplication(SeabApiBootApplication.class);
	    app.run(args);
	  }
	
	// Sets UTF-8 as this JSON converter's default charset for request and response bodies.
	@Bean
	public MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter() {
	    MappingJackson2HttpMessageConverter jsonConverter = new MappingJackson2HttpMessageConverter();
	    jsonConverter.setDefaultCharset(StandardCharsets.UTF_8);
	    return jsonConverter;
	}
}
