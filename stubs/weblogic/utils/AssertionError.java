// Stand-in for WebLogic's unchecked assertion error, thrown by the bean.
package weblogic.utils;

public class AssertionError extends RuntimeException {

  public AssertionError(String message) {
    super(message);
  }
}
