/*
 * Runtime-visible class marker meta-annotated with Spring's @Service, so marked classes become
 * Spring beans when component scanning covers their package.
 */
package melnotro.ms.app.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Service;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Service
public @interface SeabService {
}
