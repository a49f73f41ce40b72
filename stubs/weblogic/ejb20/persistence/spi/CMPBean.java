// Stand-in for WebLogic's interface of a generated CMP bean: what the container calls through it.
package weblogic.ejb20.persistence.spi;

import java.util.Map;

public interface CMPBean {

  void __WL_setup(Map props, PersistenceManager pm);
}
