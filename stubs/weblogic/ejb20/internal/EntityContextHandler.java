// Stand-in for the entity context that WebLogic's container hands to a bean: it answers
// getPrimaryKey() with the key of the account the bean is bound to, and nothing else.
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EntityContext;

public class EntityContextHandler implements InvocationHandler {

  private Object primaryKey;

  public static EntityContext forKey(Object primaryKey) {
    return (EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(),
      new Class[] { EntityContext.class }, new EntityContextHandler(primaryKey));
  }

  private EntityContextHandler(Object primaryKey) {
    this.primaryKey = primaryKey;
  }

  public Object invoke(Object proxy, Method method, Object[] args) {
    if (method.getName().equals("getPrimaryKey")) return primaryKey;
    throw new UnsupportedOperationException(method.getName());
  }
}
