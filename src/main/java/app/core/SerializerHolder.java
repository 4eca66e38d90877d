/*
 * Hands out the shared SerializableModelSerializer instance as the KSerializer for
 * SerializableModel.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {

   @NotNull
   public final KSerializer<SerializableModel> serializer() {
      return SerializableModelSerializer.INSTANCE;
   }
}
