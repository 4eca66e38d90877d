/*
 * One serializer class handles five scalar types, chosen by $type: 0 Path, 1 ByteBuffer, 2
 * InetSocketAddress, 3 String, 4 TimeZone. The constructor registers the matching handled class
 * with ScalarSerializer. Each overridden method switches on $type and falls back to the superclass
 * for types it does not handle specially. Paths are written as URI text, byte buffers through
 * Base64Styles.DEFAULT, addresses as host and port, and time zones by their ID.
 */
package app.core;

import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonArrayFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;

import java.lang.reflect.Type;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.TimeZone;

public final class SocketAddressFormat extends ScalarSerializer
{
    public final int $type;

    public SocketAddressFormat(int i) {
        // Any value other than 1 to 4 registers Path as the handled class.
        super(0, i == 1 ? ByteBuffer.class : i == 2 ? InetSocketAddress.class : i == 3 ? String.class : i == 4 ? TimeZone.class : Path.class);
        this.$type = i;
    }

    /**
     * Chooses a host string and hands it, joined with ":" and the port, to generator.U.
     */
    public static void writeAddress(InetSocketAddress inetSocketAddress, JsonGenerator generator) {
        String hostName;
        InetAddress address = inetSocketAddress.getAddress();
        if (address == null) {
            hostName = inetSocketAddress.getHostName();
        } else {
            // InetAddress.toString gives "hostname/literal", with the hostname part empty when it
            // is not known. An unresolved socket address has no InetAddress, so its host name is
            // used directly instead.
            hostName = address.toString().trim();
        }
        int i = hostName.indexOf('/');
        if (i >= 0) {
            if (i == 0) {
                if (address instanceof Inet6Address) {
                    hostName = "[" + hostName.substring(1) + "]";
                } else {
                    hostName = hostName.substring(1);
                }
            } else {
                hostName = hostName.substring(0, i);
            }
        }
        generator.U(ComposeNodeInitializer.startBuilder(hostName, ":").append(inetSocketAddress.getPort()).toString());
    }

    @Override // app.core.ScalarSerializer
    public final void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, GeneratorContext type) {
        switch (this.$type) {
            case 1:
                // For ByteBuffer the schema is an array of integer items; when the visitor returns
                // no array visitor, nothing more is declared.
                JsonArrayFormatVisitor jsonArrayFormatVisitorExpectArrayFormat = visitor.expectArrayFormat(type);
                if (jsonArrayFormatVisitorExpectArrayFormat != null) {
                    jsonArrayFormatVisitorExpectArrayFormat.itemsFormat(JsonFormatTypes.INTEGER);
                    break;
                }
                break;
            case 3:
                visitor.expectStringFormat(type);
                break;
            default:
                super.acceptJsonFormatVisitor(visitor, type);
                break;
        }
    }

    @Override // app.core.ScalarSerializer
    public final boolean isEmptyValue(SerializerProvider provider, Object value) {
        switch (this.$type) {
            case 3:
                // Only strings get a custom emptiness rule: exactly the zero-length string is
                // empty. The other types defer to ScalarSerializer.
                return ((String) value).length() == 0;
            default:
                return super.isEmptyValue(provider, value);
        }
    }

    @Override // app.core.ScalarSerializer
    public final void write(JsonGenerator generator, SerializerProvider provider, Object value) {
        switch (this.$type) {
            case 0:
                generator.U(((Path) value).toUri().toString());
                break;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) value;
                // For a heap buffer, the bytes from position up to limit are read straight from
                // the backing array without moving the position. Example: arrayOffset 2, position
                // 4 and limit 10 give start index 6 and length 6.
                if (byteBuffer.hasArray()) {
                    int iPosition = byteBuffer.position();
                    byte[] bufferArray = byteBuffer.array();
                    int iArrayOffset = byteBuffer.arrayOffset() + iPosition;
                    int iLimit = byteBuffer.limit() - iPosition;
                    // getClass() here only forces a NullPointerException if generator is null.
                    generator.getClass();
                    generator.p(Base64Styles.DEFAULT, bufferArray, iArrayOffset, iLimit);
                } else {
                    // A direct buffer is read through a read-only view, which leaves the caller's
                    // position and limit untouched.
                    ByteBuffer byteBufferAsReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
                    // Rewinding the view means the bytes are read from index 0 up to limit, and
                    // remaining() is taken after the rewind.
                    if (byteBufferAsReadOnlyBuffer.position() > 0) {
                        byteBufferAsReadOnlyBuffer.rewind();
                    }
                    ByteBufferInputStream stream = new ByteBufferInputStream(byteBufferAsReadOnlyBuffer);
                    int iRemaining = byteBufferAsReadOnlyBuffer.remaining();
                    generator.getClass();
                    generator.o(Base64Styles.DEFAULT, stream, iRemaining);
                    stream.close();
                }
                break;
            case 2:
                writeAddress((InetSocketAddress) value, generator);
                break;
            case 3:
                generator.U((String) value);
                break;
            default:
                generator.U(((TimeZone) value).getID());
                break;
        }
    }

    @Override // app.core.ScalarSerializer
    public final void writeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeInfoWriter typeSerializer) {
        switch (this.$type) {
            case 0:
                Path path = (Path) obj;
                // For types 0, 2 and 4 the value is wrapped as a VALUE_STRING with a type id for
                // the exact class, written between writePrefix and writeSuffix. The holder
                // returned by writePrefix must be the one passed to writeSuffix.
                TypeIdHolder typeIdHolderD = typeSerializer.typeId(JsonToken.VALUE_STRING, path);
                typeIdHolderD.valueType = Path.class;
                TypeIdHolder typeIdHolderE = typeSerializer.writePrefix(jsonGenerator, typeIdHolderD);
                jsonGenerator.U(path.toUri().toString());
                typeSerializer.writeSuffix(jsonGenerator, typeIdHolderE);
                break;
            case 2:
                InetSocketAddress inetSocketAddress = (InetSocketAddress) obj;
                TypeIdHolder typeIdHolderD2 = typeSerializer.typeId(JsonToken.VALUE_STRING, inetSocketAddress);
                typeIdHolderD2.valueType = InetSocketAddress.class;
                TypeIdHolder typeIdHolderE2 = typeSerializer.writePrefix(jsonGenerator, typeIdHolderD2);
                writeAddress(inetSocketAddress, jsonGenerator);
                typeSerializer.writeSuffix(jsonGenerator, typeIdHolderE2);
                break;
            // Strings are written as plain text with no type id, even when a type serializer is
            // supplied.
            case 3:
                jsonGenerator.U((String) obj);
                break;
            case 4:
                TimeZone timeZone = (TimeZone) obj;
                TypeIdHolder typeIdHolderD3 = typeSerializer.typeId(JsonToken.VALUE_STRING, timeZone);
                typeIdHolderD3.valueType = TimeZone.class;
                TypeIdHolder typeIdHolderE3 = typeSerializer.writePrefix(jsonGenerator, typeIdHolderD3);
                jsonGenerator.U(timeZone.getID());
                typeSerializer.writeSuffix(jsonGenerator, typeIdHolderE3);
                break;
            default:
                super.writeWithType(obj, jsonGenerator, serializerProvider, typeSerializer);
                break;
        }
    }

    @Override // app.core.ScalarSerializer
    public final SchemaLocation getSchema(SerializerProvider provider, Type typeHint) {
        switch (this.$type) {
            case 3:
                // Only the String type has its own schema, a "string" node created with the flag
                // true; the other types use the inherited schema.
                return SerializerUtils.createSchemaNode("string", true);
            default:
                return super.getSchema(provider, typeHint);
        }
    }
}
