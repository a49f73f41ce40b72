// Stand-in for WebLogic's RDBMS helpers, with the one member the bean calls.
package weblogic.ejb20.cmp11.rdbms;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class RDBMSUtils {

  public static String throwable2StackTrace(Throwable t) {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }
}
