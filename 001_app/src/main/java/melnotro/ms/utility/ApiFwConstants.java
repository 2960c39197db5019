package melnotro.ms.utility;

/**
 * Root of the API's constant holders.
 */
public interface ApiFwConstants {
}
