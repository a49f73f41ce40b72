// Stand-in for WebLogic's unchecked wrapper of a persistence failure.
package weblogic.ejb20.persistence.spi;

public class PersistenceRuntimeException extends RuntimeException {

  public PersistenceRuntimeException(Exception cause) {
    super(cause);
  }
}
