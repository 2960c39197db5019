/*
 * Tells whether a database exception was caused by a PostgreSQL error on a named constraint, by
 * following the exception's cause chain. Only the causes are inspected, never ex itself.
 */
package melnotro.ms.app.utils;

import org.apache.commons.lang.StringUtils;
import org.postgresql.util.PSQLException;
import org.postgresql.util.ServerErrorMessage;

public class ErrorUtils {

  public static boolean getErrorConstraintfromDatabase (Exception ex, String constrain) {
    // Walk the cause chain looking for a PostgreSQL error on the given constraint
    Throwable cause = ex;
    // Stops when a cause is null or points to itself, which prevents an endless loop; a null ex
    // throws NullPointerException.
    while (cause.getCause() != null && cause.getCause() != cause) {
      if (cause.getCause() instanceof PSQLException) {
        PSQLException pSQLException = (PSQLException) cause.getCause();
        ServerErrorMessage postgresError =
            pSQLException.getServerErrorMessage();
        if (postgresError != null && postgresError.getConstraint() != null) {
          if(StringUtils.equals(constrain, postgresError.getConstraint())) {
            return true;
          }
        }
      }
      cause = cause.getCause();
    }
    return false;
  }
}
