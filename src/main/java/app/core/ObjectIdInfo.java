/*
 * Immutable bundle of object-id settings: a property key, a scope class, a generator type, the
 * alwaysAsId flag and a resolver type that is never null.
 */
package app.core;

public final class ObjectIdInfo {
   public static final ObjectIdInfo DEFAULT;
   public final PropertyKey propName;
   public final Class scope;
   public final Class generatorType;
   public final boolean alwaysAsId;
   public final Class resolverType;

   static {
      // The default scope is Object, with no generator and alwaysAsId off; the resolver is left to
      // the constructor's fallback.
      DEFAULT = new ObjectIdInfo(PropertyKey.DEFAULT, Object.class, null, false, null);
   }

   public ObjectIdInfo(PropertyKey name, Class<?> scope, Class<?> gen, boolean alwaysAsId, Class<?> resolver) {

      this.propName = name;
      this.scope = scope;
      this.generatorType = gen;
      this.alwaysAsId = alwaysAsId;
      // A null resolver becomes DefaultIdResolver, so resolverType is never null.
      if (resolver == null) {
         resolver = DefaultIdResolver.class;
      }
      this.resolverType = resolver;
   }

   /**
    * resolverType is left out of the text.
    */
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ObjectIdInfo: propName=");
      sb.append(propName);
      sb.append(", scope=");
      sb.append(ClassAnnotations.nameOf(scope));
      sb.append(", generatorType=");
      sb.append(ClassAnnotations.nameOf(generatorType));
      sb.append(", alwaysAsId=");
      sb.append(alwaysAsId);
      return sb.toString();
   }
}
