// Stand-in for WebLogic's debug output, with the one member the bean calls.
package weblogic.utils;

public final class Debug {

  public static void say(String s) {
    System.out.println(s);
  }
}
