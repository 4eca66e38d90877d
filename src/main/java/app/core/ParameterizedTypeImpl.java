/*
 * Value implementation of ParameterizedType. The constructor checks and canonicalizes the owner
 * type, raw type and arguments through EncoderBase. equals defers to EncoderBase.typesEqual, so an
 * instance can equal another ParameterizedType implementation.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    Objects.requireNonNull(rawType);
    if (rawType instanceof Class) {
      Class<?> rawTypeAsClass = (Class<?>) rawType;
      // Only a non-static nested class needs an owner type. Static nested and top-level classes
      // may leave it null; any other null owner fails the argument check.
      boolean isStaticOrTopLevelClass =
          Modifier.isStatic(rawTypeAsClass.getModifiers())
              || rawTypeAsClass.getEnclosingClass() == null;
      Checks.checkArgument(ownerType != null || isStaticOrTopLevelClass);
    }
    this.ownerType = ownerType == null ? null : EncoderBase.canonicalize(ownerType);
    this.rawType = EncoderBase.canonicalize(rawType);
    // Cloning keeps later writes to the caller's varargs array out of this type.
    // getActualTypeArguments clones again on the way out.
    this.typeArguments = typeArguments.clone();
    for (int index = 0, length = this.typeArguments.length; index < length; index++) {
      Objects.requireNonNull(this.typeArguments[index]);
      // Null and primitive arguments are rejected before each argument is replaced by its
      // canonical form.
      EncoderBase.checkNotPrimitive(this.typeArguments[index]);
      this.typeArguments[index] = EncoderBase.canonicalize(this.typeArguments[index]);
    }
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof ParameterizedType
        && EncoderBase.typesEqual(this, (ParameterizedType) other);
  }

  @Override
  public final Type[] getActualTypeArguments() {
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final int hashCode() {
    // XORs the argument array hash with the raw type hash, and with the owner hash only when an
    // owner exists.
    int result = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
    if (ownerType != null) {
      result ^= ownerType.hashCode();
    }
    return result;
  }

  @Override
  public final String toString() {
    Type[] typeArguments = this.typeArguments;
    int typeArgumentCount = typeArguments.length;
    Type rawType = this.rawType;
    if (typeArgumentCount == 0) {
      return EncoderBase.typeToString(rawType);
    }
    // Reserves about 30 characters per name. The output is the raw type name, then "<", the
    // argument names joined by ", ", and ">"; with no arguments it is just the raw type name.
    StringBuilder sb = new StringBuilder((typeArgumentCount + 1) * 30);
    sb.append(EncoderBase.typeToString(rawType)).append("<")
        .append(EncoderBase.typeToString(typeArguments[0]));
    for (int i = 1; i < typeArgumentCount; i++) {
      sb.append(", ").append(EncoderBase.typeToString(typeArguments[i]));
    }
    return sb.append(">").toString();
  }
}
