/*
 * Acts as one protobuf-lite builder for 29 Tink message types, covering AES and HMAC key formats,
 * ECDSA, ECIES, RSA and Ed25519 public keys, KMS key formats, key-type entries and a registry
 * config. A numeric type code, given directly or picked by an overloaded marker constructor,
 * chooses the default message that seeds the builder's instance and is kept in paramsType. Every
 * getter casts instance to the message that declares its field and delegates to it. Where several
 * messages share a getter name, a switch on paramsType picks the cast, and a getter works only
 * when the held message is one it casts to; otherwise the cast throws ClassCastException.
 */
package app.core;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.proto.AesCmacKeyFormatOrBuilder;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.AesCmacParamsOrBuilder;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormatOrBuilder;
import com.google.crypto.tink.proto.AesCtrHmacStreamingParams;
import com.google.crypto.tink.proto.AesCtrHmacStreamingParamsOrBuilder;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.AesCtrKeyFormatOrBuilder;
import com.google.crypto.tink.proto.AesCtrParams;
import com.google.crypto.tink.proto.AesCtrParamsOrBuilder;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.crypto.tink.proto.AesEaxKeyFormatOrBuilder;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.AesEaxParamsOrBuilder;
import com.google.crypto.tink.proto.AesGcmHkdfStreamingParams;
import com.google.crypto.tink.proto.AesGcmHkdfStreamingParamsOrBuilder;
import com.google.crypto.tink.proto.AesGcmSivKeyFormat;
import com.google.crypto.tink.proto.AesGcmSivKeyFormatOrBuilder;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormatOrBuilder;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EcdsaParams;
import com.google.crypto.tink.proto.EcdsaParamsOrBuilder;
import com.google.crypto.tink.proto.EcdsaPublicKey;
import com.google.crypto.tink.proto.EcdsaPublicKeyOrBuilder;
import com.google.crypto.tink.proto.EcdsaSignatureEncoding;
import com.google.crypto.tink.proto.EciesAeadDemParams;
import com.google.crypto.tink.proto.EciesAeadDemParamsOrBuilder;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfParamsOrBuilder;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKeyOrBuilder;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.EciesHkdfKemParamsOrBuilder;
import com.google.crypto.tink.proto.Ed25519PublicKey;
import com.google.crypto.tink.proto.Ed25519PublicKeyOrBuilder;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HkdfPrfParams;
import com.google.crypto.tink.proto.HkdfPrfParamsOrBuilder;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacKeyFormatOrBuilder;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.HmacParamsOrBuilder;
import com.google.crypto.tink.proto.HmacPrfParams;
import com.google.crypto.tink.proto.HmacPrfParamsOrBuilder;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KeyTypeEntry;
import com.google.crypto.tink.proto.KeyTypeEntryOrBuilder;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.KmsAeadKeyFormatOrBuilder;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormatOrBuilder;
import com.google.crypto.tink.proto.RegistryConfig;
import com.google.crypto.tink.proto.RegistryConfigOrBuilder;
import com.google.crypto.tink.proto.RsaSsaPkcs1Params;
import com.google.crypto.tink.proto.RsaSsaPkcs1ParamsOrBuilder;
import com.google.crypto.tink.proto.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.proto.RsaSsaPkcs1PublicKeyOrBuilder;
import com.google.crypto.tink.proto.RsaSsaPssParams;
import com.google.crypto.tink.proto.RsaSsaPssParamsOrBuilder;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

// One builder shared by many Tink key messages; paramsType selects which message type the instance holds.
public final class KeyParams extends GeneratedMessageLite.Builder
      implements AesCmacKeyFormatOrBuilder,
      AesCmacParamsOrBuilder, AesCtrHmacAeadKeyFormatOrBuilder, AesCtrHmacStreamingParamsOrBuilder,
      AesCtrKeyFormatOrBuilder, AesCtrParamsOrBuilder, AesEaxKeyFormatOrBuilder, AesEaxParamsOrBuilder,
      AesGcmHkdfStreamingParamsOrBuilder, AesGcmSivKeyFormatOrBuilder, ChaCha20Poly1305KeyFormatOrBuilder,
      EcdsaParamsOrBuilder, EcdsaPublicKeyOrBuilder, EciesAeadDemParamsOrBuilder, EciesAeadHkdfParamsOrBuilder,
      EciesAeadHkdfPublicKeyOrBuilder, EciesHkdfKemParamsOrBuilder, Ed25519PublicKeyOrBuilder, HkdfPrfParamsOrBuilder,
      HmacKeyFormatOrBuilder, HmacParamsOrBuilder, HmacPrfParamsOrBuilder, KeyTypeEntryOrBuilder,
      KmsAeadKeyFormatOrBuilder, KmsEnvelopeAeadKeyFormatOrBuilder, RegistryConfigOrBuilder,
      RsaSsaPkcs1ParamsOrBuilder, RsaSsaPkcs1PublicKeyOrBuilder, RsaSsaPssParamsOrBuilder {

   /**
    * Set once by the constructor, and read by the shared getters to pick their cast, so it must
    * keep naming the class of instance. Assigning it later does not replace the held message, so a
    * switched getter would then cast to the wrong class and throw ClassCastException.
    */
   public int paramsType;

   /**
    * Every other constructor chains here. Codes 1 to 28 each pick one message; 0 and any unlisted
    * value get AesCmacKeyFormat. paramsType still keeps the raw number, so a code of 40 sends
    * every switched getter to its default branch.
    */
   public KeyParams(final int type) {
      // defaultInstance has to be static because it runs inside the super call, before paramsType
      // or any other field of this object is assigned.
      super(defaultInstance(type));
      this.paramsType = type;
   }

   /**
    * Code 0 reaches AesCmacKeyFormat through the default branch of defaultInstance; getKeySize and
    * hasParams list 0 as an explicit case.
    */
   public KeyParams() {
      this(0);
   }

   /**
    * Marker overloads pick a message type by the argument's static type rather than by a number.
    * This one fixes code 10, ChaCha20Poly1305KeyFormat.
    */
   public KeyParams(final ChaCha20Poly1305KeyFormatMarker marker) {
      this(10);
   }

   /**
    * Overload resolution picks this one for any argument whose static type matches none of the
    * marker classes, so such a call builds code 1, AesCmacParams, which getTagSize reads in its
    * case 1.
    */
   public KeyParams(final Object marker) {
      this(1);
   }

   /**
    * Code 5, AesCtrParams, which getIvSize reads in its own case.
    */
   public KeyParams(final AesCtrParamsMarker marker) {
      this(5);
   }

   /**
    * Code 7, AesEaxParams, the message getIvSize casts to by default.
    */
   public KeyParams(final AesEaxParamsMarker marker) {
      this(7);
   }

   /**
    * Code 21, HmacPrfParams, which getHash reaches through its default branch.
    */
   public KeyParams(final HmacPrfParamsMarker marker) {
      this(21);
   }

   /**
    * Code 9, AesGcmSivKeyFormat, listed in both getKeySize and getVersion.
    */
   public KeyParams(final AesGcmSivKeyFormatMarker marker) {
      this(9);
   }

   /**
    * Code 6, AesEaxKeyFormat, needed by getAesEaxParams and by case 6 of getKeySize and hasParams.
    */
   public KeyParams(final AesEaxKeyFormatMarker marker) {
      this(6);
   }

   /**
    * Code 26, RsaSsaPkcs1Params, the default branch of getHashType.
    */
   public KeyParams(final RsaSsaPkcs1ParamsMarker marker) {
      this(26);
   }

   /**
    * Code 4, AesCtrKeyFormat, needed by getAesCtrParams and by case 4 of getKeySize and hasParams.
    */
   public KeyParams(final AesCtrKeyFormatMarker marker) {
      this(4);
   }

   /**
    * Code 13, EciesAeadDemParams, the only message behind getAeadDem.
    */
   public KeyParams(final EciesAeadDemParamsMarker marker) {
      this(13);
   }

   /**
    * Code 18, HkdfPrfParams, the only message read by getSalt.
    */
   public KeyParams(final HkdfPrfParamsMarker marker) {
      this(18);
   }

   /**
    * Code 20, HmacParams, the default of getTagSize and case 20 of getHash.
    */
   public KeyParams(final HmacParamsMarker marker) {
      this(20);
   }

   /**
    * Code 17, Ed25519PublicKey, whose key bytes getKeyValue returns.
    */
   public KeyParams(final Ed25519PublicKeyMarker marker) {
      this(17);
   }

   /**
    * Code 2, AesCtrHmacAeadKeyFormat, which nests an AES-CTR and an HMAC key format.
    */
   public KeyParams(final AesCtrHmacAeadKeyFormatMarker marker) {
      this(2);
   }

   /**
    * Code 23, KmsAeadKeyFormat, read by getKeyUri.
    */
   public KeyParams(final KmsAeadKeyFormatMarker marker) {
      this(23);
   }

   /**
    * Code 19, HmacKeyFormat, the default of getKeySize.
    */
   public KeyParams(final HmacKeyFormatMarker marker) {
      this(19);
   }

   /**
    * Code 8, AesGcmHkdfStreamingParams, the default of getCiphertextSegmentSize and
    * getDerivedKeySize.
    */
   public KeyParams(final AesGcmHkdfStreamingParamsMarker marker) {
      this(8);
   }

   /**
    * Code 25, RegistryConfig, needed by getConfigName and the entry accessors.
    */
   public KeyParams(final RegistryConfigMarker marker) {
      this(25);
   }

   /**
    * Code 24, KmsEnvelopeAeadKeyFormat, read by getKekUri and getDekTemplate.
    */
   public KeyParams(final KmsEnvelopeAeadKeyFormatMarker marker) {
      this(24);
   }

   /**
    * Code 16, EciesHkdfKemParams, the default of getHkdfHashType.
    */
   public KeyParams(final EciesHkdfKemParamsMarker marker) {
      this(16);
   }

   /**
    * Code 28, RsaSsaPssParams, the only message behind the MGF1, signature-hash and salt-length
    * getters.
    */
   public KeyParams(final RsaSsaPssParamsMarker marker) {
      this(28);
   }

   /**
    * Code 3, AesCtrHmacStreamingParams, which every streaming getter gives its own case.
    */
   public KeyParams(final AesCtrHmacStreamingParamsMarker marker) {
      this(3);
   }

   /**
    * Code 11, EcdsaParams, read by getCurve and getEncoding and listed in getHashType.
    */
   public KeyParams(final EcdsaParamsMarker marker) {
      this(11);
   }

   /**
    * Code 27, RsaSsaPkcs1PublicKey, read by getE and getN and the default of getVersion and
    * hasParams.
    */
   public KeyParams(final RsaSsaPkcs1PublicKeyMarker marker) {
      this(27);
   }

   /**
    * Code 15, EciesAeadHkdfPublicKey, the default of getX and getY.
    */
   public KeyParams(final EciesAeadHkdfPublicKeyMarker marker) {
      this(15);
   }

   /**
    * Code 12, EcdsaPublicKey, the only message the unnamed getParams() casts to.
    */
   public KeyParams(final EcdsaPublicKeyMarker marker) {
      this(12);
   }

   /**
    * Code 14, EciesAeadHkdfParams, which nests the KEM and DEM parameter messages.
    */
   public KeyParams(final EciesAeadHkdfParamsMarker marker) {
      this(14);
   }

   /**
    * Code 22, KeyTypeEntry, read by the type URL, primitive name, catalogue and key manager
    * accessors.
    */
   public KeyParams(final KeyTypeEntryMarker marker) {
      this(22);
   }

   /**
    * Returns the protobuf default instance for a type code. The switch lists 1 to 28, and 0
    * together with any other number, such as -1, lands on the default branch and yields
    * AesCmacKeyFormat.
    */
   private static GeneratedMessageLite defaultInstance(final int type) {
      switch (type) {
         default: {
            return AesCmacKeyFormat.getDefaultInstance();
         }
         case 1: {
            return AesCmacParams.getDefaultInstance();
         }
         case 2: {
            return AesCtrHmacAeadKeyFormat.getDefaultInstance();
         }
         case 3: {
            return AesCtrHmacStreamingParams.getDefaultInstance();
         }
         case 4: {
            return AesCtrKeyFormat.getDefaultInstance();
         }
         case 5: {
            return AesCtrParams.getDefaultInstance();
         }
         case 6: {
            return AesEaxKeyFormat.getDefaultInstance();
         }
         case 7: {
            return AesEaxParams.getDefaultInstance();
         }
         case 8: {
            return AesGcmHkdfStreamingParams.getDefaultInstance();
         }
         case 9: {
            return AesGcmSivKeyFormat.getDefaultInstance();
         }
         case 10: {
            return ChaCha20Poly1305KeyFormat.getDefaultInstance();
         }
         case 11: {
            return EcdsaParams.getDefaultInstance();
         }
         case 12: {
            return EcdsaPublicKey.getDefaultInstance();
         }
         case 13: {
            return EciesAeadDemParams.getDefaultInstance();
         }
         case 14: {
            return EciesAeadHkdfParams.getDefaultInstance();
         }
         case 15: {
            return EciesAeadHkdfPublicKey.getDefaultInstance();
         }
         case 16: {
            return EciesHkdfKemParams.getDefaultInstance();
         }
         case 17: {
            return Ed25519PublicKey.getDefaultInstance();
         }
         case 18: {
            return HkdfPrfParams.getDefaultInstance();
         }
         case 19: {
            return HmacKeyFormat.getDefaultInstance();
         }
         case 20: {
            return HmacParams.getDefaultInstance();
         }
         case 21: {
            return HmacPrfParams.getDefaultInstance();
         }
         case 22: {
            return KeyTypeEntry.getDefaultInstance();
         }
         case 23: {
            return KmsAeadKeyFormat.getDefaultInstance();
         }
         case 24: {
            return KmsEnvelopeAeadKeyFormat.getDefaultInstance();
         }
         case 25: {
            return RegistryConfig.getDefaultInstance();
         }
         case 26: {
            return RsaSsaPkcs1Params.getDefaultInstance();
         }
         case 27: {
            return RsaSsaPkcs1PublicKey.getDefaultInstance();
         }
         case 28: {
            return RsaSsaPssParams.getDefaultInstance();
         }
      }
   }

   // Each of these backs getParams() of a different message type.
   public final AesCtrParams getAesCtrParams() {
      // Needs code 4; returns a default AesCtrParams when the key format has none set.
      return ((AesCtrKeyFormat) instance).getParams();
   }

   public final AesEaxParams getAesEaxParams() {
      // Needs code 6.
      return ((AesEaxKeyFormat) instance).getParams();
   }

   public final HmacParams getHmacKeyFormatParams() {
      // Needs code 19.
      return ((HmacKeyFormat) instance).getParams();
   }

   public final AesCmacParams getAesCmacParams() {
      // Needs code 0, the only code whose default message is AesCmacKeyFormat.
      return ((AesCmacKeyFormat) instance).getParams();
   }

   public final RsaSsaPkcs1Params getRsaSsaPkcs1Params() {
      // Needs code 27.
      return ((RsaSsaPkcs1PublicKey) instance).getParams();
   }

   public final EciesAeadHkdfParams getEciesAeadHkdfParams() {
      // Needs code 15.
      return ((EciesAeadHkdfPublicKey) instance).getParams();
   }

   /**
    * The interface's getParams() is bound to EcdsaPublicKey, code 12, whatever paramsType holds;
    * the other messages' params are reached only through the named getters above.
    */
   @Override
   public final EcdsaParams getParams() {
      return ((EcdsaPublicKey) instance).getParams();
   }

   /**
    * Needs code 13. Returns a default KeyTemplate when the field is unset, so hasAeadDem is needed
    * to tell the two cases apart.
    */
   @Override
   public final KeyTemplate getAeadDem() {
      return ((EciesAeadDemParams) instance).getAeadDem();
   }

   /**
    * Needs code 2.
    */
   @Override
   public final AesCtrKeyFormat getAesCtrKeyFormat() {
      return ((AesCtrHmacAeadKeyFormat) instance).getAesCtrKeyFormat();
   }

   /**
    * Needs code 22, as do all KeyTypeEntry accessors below.
    */
   @Override
   public final String getCatalogueName() {
      return ((KeyTypeEntry) instance).getCatalogueName();
   }

   /**
    * Returns the same field as getCatalogueName, as UTF-8 bytes.
    */
   @Override
   public final ByteString getCatalogueNameBytes() {
      return ((KeyTypeEntry) instance).getCatalogueNameBytes();
   }

   /**
    * The switch covers two streaming messages: code 3 reads AesCtrHmacStreamingParams, and every
    * other code, which should then be 8, reads AesGcmHkdfStreamingParams.
    */
   @Override
   public final int getCiphertextSegmentSize() {
      switch (this.paramsType) {
         default:
            return ((AesGcmHkdfStreamingParams) instance).getCiphertextSegmentSize();
         case 3:
            return ((AesCtrHmacStreamingParams) instance).getCiphertextSegmentSize();
      }
   }

   /**
    * Needs code 25; getConfigNameBytes gives the same field as UTF-8 bytes.
    */
   @Override
   public final String getConfigName() {
      return ((RegistryConfig) instance).getConfigName();
   }

   @Override
   public final ByteString getConfigNameBytes() {
      return ((RegistryConfig) instance).getConfigNameBytes();
   }

   /**
    * Needs code 11; getCurveValue returns the same field as its raw enum number.
    */
   @Override
   public final EllipticCurveType getCurve() {
      return ((EcdsaParams) instance).getCurve();
   }

   /**
    * Needs code 16; getCurveTypeValue returns the raw number.
    */
   @Override
   public final EllipticCurveType getCurveType() {
      return ((EciesHkdfKemParams) instance).getCurveType();
   }

   @Override
   public final int getCurveTypeValue() {
      return ((EciesHkdfKemParams) instance).getCurveTypeValue();
   }

   @Override
   public final int getCurveValue() {
      return ((EcdsaParams) instance).getCurveValue();
   }

   /**
    * Needs code 24.
    */
   @Override
   public final KeyTemplate getDekTemplate() {
      return ((KmsEnvelopeAeadKeyFormat) instance).getDekTemplate();
   }

   /**
    * Needs code 14, like getEcPointFormat and getKemParams.
    */
   @Override
   public final EciesAeadDemParams getDemParams() {
      return ((EciesAeadHkdfParams) instance).getDemParams();
   }

   /**
    * Uses the same split as getCiphertextSegmentSize: code 3 reads AesCtrHmacStreamingParams, and
    * anything else reads AesGcmHkdfStreamingParams.
    */
   @Override
   public final int getDerivedKeySize() {
      switch (this.paramsType) {
         default:
            return ((AesGcmHkdfStreamingParams) instance).getDerivedKeySize();
         case 3:
            return ((AesCtrHmacStreamingParams) instance).getDerivedKeySize();
      }
   }

   /**
    * Needs code 27. Returns the RSA public exponent bytes, and getN gives the modulus.
    */
   @Override
   public final ByteString getE() {
      return ((RsaSsaPkcs1PublicKey) instance).getE();
   }

   @Override
   public final EcPointFormat getEcPointFormat() {
      return ((EciesAeadHkdfParams) instance).getEcPointFormat();
   }

   @Override
   public final int getEcPointFormatValue() {
      return ((EciesAeadHkdfParams) instance).getEcPointFormatValue();
   }

   /**
    * Needs code 11; getEncodingValue returns the raw number.
    */
   @Override
   public final EcdsaSignatureEncoding getEncoding() {
      return ((EcdsaParams) instance).getEncoding();
   }

   @Override
   public final int getEncodingValue() {
      return ((EcdsaParams) instance).getEncodingValue();
   }

   /**
    * Needs code 25, and index must lie in 0 to getEntryCount() - 1.
    */
   @Override
   public final KeyTypeEntry getEntry(final int index) {
      return ((RegistryConfig) instance).getEntry(index);
   }

   @Override
   public final int getEntryCount() {
      return ((RegistryConfig) instance).getEntryCount();
   }

   /**
    * Wrapping the message's list keeps callers from adding or removing entries through the
    * returned view.
    */
   @Override
   public final List<KeyTypeEntry> getEntryList() {
      return Collections.unmodifiableList(((RegistryConfig) instance).getEntryList());
   }

   /**
    * The switch covers three messages: code 18 reads HkdfPrfParams, 20 reads HmacParams, and any
    * other code, which should be 21, reads HmacPrfParams. A builder made with HmacParamsMarker has
    * code 20 and takes the second case.
    */
   @Override
   public final HashType getHash() {
      switch (this.paramsType) {
         default:
            return ((HmacPrfParams) instance).getHash();
         case 18:
            return ((HkdfPrfParams) instance).getHash();
         case 20:
            return ((HmacParams) instance).getHash();
      }
   }

   /**
    * Code 11 reads EcdsaParams and every other code falls to RsaSsaPkcs1Params, so this works only
    * for codes 11 and 26.
    */
   @Override
   public final HashType getHashType() {
      switch (this.paramsType) {
         default:
            return ((RsaSsaPkcs1Params) instance).getHashType();
         case 11:
            return ((EcdsaParams) instance).getHashType();
      }
   }

   /**
    * Mirrors getHashType but returns the raw enum number.
    */
   @Override
   public final int getHashTypeValue() {
      switch (this.paramsType) {
         default:
            return ((RsaSsaPkcs1Params) instance).getHashTypeValue();
         case 11:
            return ((EcdsaParams) instance).getHashTypeValue();
      }
   }

   /**
    * Uses the same three-way split as getHash but returns the raw enum number.
    */
   @Override
   public final int getHashValue() {
      switch (this.paramsType) {
         default:
            return ((HmacPrfParams) instance).getHashValue();
         case 18:
            return ((HkdfPrfParams) instance).getHashValue();
         case 20:
            return ((HmacParams) instance).getHashValue();
      }
   }

   /**
    * Code 3 reads AesCtrHmacStreamingParams, 8 reads AesGcmHkdfStreamingParams, and any other
    * code, which should be 16, reads EciesHkdfKemParams.
    */
   @Override
   public final HashType getHkdfHashType() {
      switch (this.paramsType) {
         default:
            return ((EciesHkdfKemParams) instance).getHkdfHashType();
         case 3:
            return ((AesCtrHmacStreamingParams) instance).getHkdfHashType();
         case 8:
            return ((AesGcmHkdfStreamingParams) instance).getHkdfHashType();
      }
   }

   /**
    * Uses the same split as getHkdfHashType but returns the raw enum number.
    */
   @Override
   public final int getHkdfHashTypeValue() {
      switch (this.paramsType) {
         default:
            return ((EciesHkdfKemParams) instance).getHkdfHashTypeValue();
         case 3:
            return ((AesCtrHmacStreamingParams) instance).getHkdfHashTypeValue();
         case 8:
            return ((AesGcmHkdfStreamingParams) instance).getHkdfHashTypeValue();
      }
   }

   /**
    * Needs code 16. It is separate from getSalt, which reads HkdfPrfParams.
    */
   @Override
   public final ByteString getHkdfSalt() {
      return ((EciesHkdfKemParams) instance).getHkdfSalt();
   }

   /**
    * Needs code 2; hasHmacKeyFormat tells whether the field is set.
    */
   @Override
   public final HmacKeyFormat getHmacKeyFormat() {
      return ((AesCtrHmacAeadKeyFormat) instance).getHmacKeyFormat();
   }

   /**
    * Needs code 3.
    */
   @Override
   public final HmacParams getHmacParams() {
      return ((AesCtrHmacStreamingParams) instance).getHmacParams();
   }

   /**
    * Code 5 reads AesCtrParams; any other code, which should be 7, reads AesEaxParams.
    */
   @Override
   public final int getIvSize() {
      switch (this.paramsType) {
         default:
            return ((AesEaxParams) instance).getIvSize();
         case 5:
            return ((AesCtrParams) instance).getIvSize();
      }
   }

   /**
    * Needs code 24.
    */
   @Override
   public final String getKekUri() {
      return ((KmsEnvelopeAeadKeyFormat) instance).getKekUri();
   }

   @Override
   public final ByteString getKekUriBytes() {
      return ((KmsEnvelopeAeadKeyFormat) instance).getKekUriBytes();
   }

   /**
    * Needs code 14.
    */
   @Override
   public final EciesHkdfKemParams getKemParams() {
      return ((EciesAeadHkdfParams) instance).getKemParams();
   }

   /**
    * Needs code 22.
    */
   @Override
   public final int getKeyManagerVersion() {
      return ((KeyTypeEntry) instance).getKeyManagerVersion();
   }

   /**
    * The switch covers five key formats: codes 0, 4, 6 and 9 are listed, and everything else,
    * which should be 19, reads HmacKeyFormat. Because 0 has its own case, a code 0 builder reads
    * AesCmacKeyFormat here rather than falling to the HMAC default.
    */
   @Override
   public final int getKeySize() {
      switch (this.paramsType) {
         default:
            return ((HmacKeyFormat) instance).getKeySize();
         case 4:
            return ((AesCtrKeyFormat) instance).getKeySize();
         case 6:
            return ((AesEaxKeyFormat) instance).getKeySize();
         case 0:
            return ((AesCmacKeyFormat) instance).getKeySize();
         case 9:
            return ((AesGcmSivKeyFormat) instance).getKeySize();
      }
   }

   /**
    * Needs code 23.
    */
   @Override
   public final String getKeyUri() {
      return ((KmsAeadKeyFormat) instance).getKeyUri();
   }

   @Override
   public final ByteString getKeyUriBytes() {
      return ((KmsAeadKeyFormat) instance).getKeyUriBytes();
   }

   /**
    * Needs code 17.
    */
   @Override
   public final ByteString getKeyValue() {
      return ((Ed25519PublicKey) instance).getKeyValue();
   }

   /**
    * Needs code 28, as do getSaltLength and the signature-hash getters.
    */
   @Override
   public final HashType getMgf1Hash() {
      return ((RsaSsaPssParams) instance).getMgf1Hash();
   }

   @Override
   public final int getMgf1HashValue() {
      return ((RsaSsaPssParams) instance).getMgf1HashValue();
   }

   /**
    * Needs code 27. Returns the RSA modulus, which pairs with getE.
    */
   @Override
   public final ByteString getN() {
      return ((RsaSsaPkcs1PublicKey) instance).getN();
   }

   /**
    * Needs code 22.
    */
   @Override
   public final boolean getNewKeyAllowed() {
      return ((KeyTypeEntry) instance).getNewKeyAllowed();
   }

   @Override
   public final String getPrimitiveName() {
      return ((KeyTypeEntry) instance).getPrimitiveName();
   }

   @Override
   public final ByteString getPrimitiveNameBytes() {
      return ((KeyTypeEntry) instance).getPrimitiveNameBytes();
   }

   /**
    * Needs code 18.
    */
   @Override
   public final ByteString getSalt() {
      return ((HkdfPrfParams) instance).getSalt();
   }

   @Override
   public final int getSaltLength() {
      return ((RsaSsaPssParams) instance).getSaltLength();
   }

   @Override
   public final HashType getSigHash() {
      return ((RsaSsaPssParams) instance).getSigHash();
   }

   @Override
   public final int getSigHashValue() {
      return ((RsaSsaPssParams) instance).getSigHashValue();
   }

   /**
    * Code 1 reads AesCmacParams; any other code, which should be 20, reads HmacParams.
    */
   @Override
   public final int getTagSize() {
      switch (this.paramsType) {
         default:
            return ((HmacParams) instance).getTagSize();
         case 1:
            return ((AesCmacParams) instance).getTagSize();
      }
   }

   @Override
   public final String getTypeUrl() {
      return ((KeyTypeEntry) instance).getTypeUrl();
   }

   @Override
   public final ByteString getTypeUrlBytes() {
      return ((KeyTypeEntry) instance).getTypeUrlBytes();
   }

   /**
    * The switch covers six messages: codes 9, 12, 15, 17 and 19 are listed, and the default, which
    * should be 27, reads RsaSsaPkcs1PublicKey. For example, code 17 returns the Ed25519 public
    * key's version.
    */
   @Override
   public final int getVersion() {
      switch (this.paramsType) {
         default:
            return ((RsaSsaPkcs1PublicKey) instance).getVersion();
         case 9:
            return ((AesGcmSivKeyFormat) instance).getVersion();
         case 12:
            return ((EcdsaPublicKey) instance).getVersion();
         case 15:
            return ((EciesAeadHkdfPublicKey) instance).getVersion();
         case 17:
            return ((Ed25519PublicKey) instance).getVersion();
         case 19:
            return ((HmacKeyFormat) instance).getVersion();
      }
   }

   /**
    * Code 12 reads EcdsaPublicKey; any other code, which should be 15, reads
    * EciesAeadHkdfPublicKey.
    */
   @Override
   public final ByteString getX() {
      switch (this.paramsType) {
         default:
            return ((EciesAeadHkdfPublicKey) instance).getX();
         case 12:
            return ((EcdsaPublicKey) instance).getX();
      }
   }

   /**
    * Uses the same split as getX.
    */
   @Override
   public final ByteString getY() {
      switch (this.paramsType) {
         default:
            return ((EciesAeadHkdfPublicKey) instance).getY();
         case 12:
            return ((EcdsaPublicKey) instance).getY();
      }
   }

   /**
    * Needs code 13. Unlike getAeadDem, it tells an unset field from one set to its default.
    */
   @Override
   public final boolean hasAeadDem() {
      return ((EciesAeadDemParams) instance).hasAeadDem();
   }

   /**
    * Needs code 2.
    */
   @Override
   public final boolean hasAesCtrKeyFormat() {
      return ((AesCtrHmacAeadKeyFormat) instance).hasAesCtrKeyFormat();
   }

   /**
    * Needs code 24.
    */
   @Override
   public final boolean hasDekTemplate() {
      return ((KmsEnvelopeAeadKeyFormat) instance).hasDekTemplate();
   }

   /**
    * Needs code 14.
    */
   @Override
   public final boolean hasDemParams() {
      return ((EciesAeadHkdfParams) instance).hasDemParams();
   }

   @Override
   public final boolean hasHmacKeyFormat() {
      return ((AesCtrHmacAeadKeyFormat) instance).hasHmacKeyFormat();
   }

   /**
    * Needs code 3.
    */
   @Override
   public final boolean hasHmacParams() {
      return ((AesCtrHmacStreamingParams) instance).hasHmacParams();
   }

   @Override
   public final boolean hasKemParams() {
      return ((EciesAeadHkdfParams) instance).hasKemParams();
   }

   /**
    * The switch covers seven messages: codes 0, 4, 6, 12, 15 and 19 are listed, and any other
    * code, which should be 27, reads RsaSsaPkcs1PublicKey. The unnamed getParams() reads only code
    * 12, so other messages need their named getter.
    */
   @Override
   public final boolean hasParams() {
      switch (this.paramsType) {
         default:
            return ((RsaSsaPkcs1PublicKey) instance).hasParams();
         case 12:
            return ((EcdsaPublicKey) instance).hasParams();
         case 15:
            return ((EciesAeadHkdfPublicKey) instance).hasParams();
         case 19:
            return ((HmacKeyFormat) instance).hasParams();
         case 4:
            return ((AesCtrKeyFormat) instance).hasParams();
         case 6:
            return ((AesEaxKeyFormat) instance).hasParams();
         case 0:
            return ((AesCmacKeyFormat) instance).hasParams();
      }
   }
}
