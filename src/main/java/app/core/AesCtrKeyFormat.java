/*
 * Describes a protobuf-lite message with two fields, nested AES-CTR params and an int key size,
 * built and parsed through the shared default instance. The static block registers that default
 * with GeneratedMessageLite, and parseFrom reads bytes through it. The runtime then calls
 * dynamicMethod with a numeric code to get message info, new instances, builders, the default or
 * the parser. The getters read the two private fields.
 */
package app.core;

import com.google.crypto.tink.proto.AesCtrKeyFormatOrBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class AesCtrKeyFormat extends GeneratedMessageLite implements AesCtrKeyFormatOrBuilder {
   /**
    * Shared empty instance: the parse template, the value for code 6, and the base for new
    * instances.
    */
   private static final AesCtrKeyFormat DEFAULT_INSTANCE = new AesCtrKeyFormat();
   public static final int KEY_SIZE_FIELD_NUMBER = 2;
   public static final int PARAMS_FIELD_NUMBER = 1;
   /**
    * Volatile so that a parser published by one thread inside the synchronized block is seen fully
    * built by others.
    */
   private static volatile Parser<AesCtrKeyFormat> PARSER;
   private int keySize_;
   private AesCtrParams params_;

   static {
      registerDefaultInstance(AesCtrKeyFormat.class, DEFAULT_INSTANCE);
   }

   public static AesCtrKeyFormat getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AesCtrKeyFormat getDefaultInstanceShared() {
      return DEFAULT_INSTANCE;
   }

   public static AesCtrKeyFormat parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) throws ProtoParseException {
      return (AesCtrKeyFormat)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   @Override
   public Object dynamicMethod(int method) {
      if (method == 0) {
         throw null;
      }
      switch(method) {
         default:
            throw new UnsupportedOperationException();
         case 1:
            // Code 1 answers with the byte value 1 and code 2 with null; neither reads any
            // instance state.
            return (byte) 1;
         case 2:
            return null;
         case 3:
            // The names in the array list params_ before keySize_, and the parser binds fields by
            // this order.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"params_", "keySize_"});
         case 4:
            return new AesCtrKeyFormat();
         case 5:
            return new AesCtrKeyFormatBuilder((SyntheticAccess) null);
         case 6:
            return DEFAULT_INSTANCE;
         case 7:
            Parser parser = PARSER;
            if (parser == null) {
               // The second null check under the lock keeps two racing threads from each creating
               // and publishing a parser.
               synchronized(AesCtrKeyFormat.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }

   @Override
   public int getKeySize() {
      return this.keySize_;
   }

   @Override
   public AesCtrParams getParams() {
      // An unset params_ yields the shared AesCtrParams default, never null; use hasParams to tell
      // unset from default.
      AesCtrParams params = this.params_;
      if (params == null) {
         params = AesCtrParams.getDefaultInstance();
      }

      return params;
   }

   @Override
   public boolean hasParams() {
      boolean result;
      if (this.params_ != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
