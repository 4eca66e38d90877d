/*
 * Applies one named string parameter to a request being assembled. apply converts the value with
 * the stored converter, which is always IdentityConverter here, and adds the result through
 * addParam when type is 0 or through addField for any other type, passing the encoded flag along.
 */
package app.core;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Converter;

public final class StringParameterHandler extends ShapeUtils {
    public final Converter converter;
    public final boolean encoded;
    public final String name;
    public final int type;

    public StringParameterHandler(String str, boolean z, int i) {
        IdentityConverter identityConverter = IdentityConverter.INSTANCE;
        this.type = i;
        super();
        // A null name fails here with a NullPointerException reading "name == null", before name,
        // converter and encoded are assigned.
        Objects.requireNonNull(str, "name == null");
        this.name = str;
        this.converter = identityConverter;
        this.encoded = z;
    }

    @Override
    public final void apply(RequestAssembler requestBuilder, Object obj) throws IOException {
        int i = this.type;
        boolean z = this.encoded;
        String str = this.name;
        Converter converter = this.converter;
        switch (i) {
            case 0:
                // A null value, or a conversion that yields null, adds nothing and leaves the
                // request unchanged.
                if (obj != null) {
                    String str2 = (String) converter.convert(obj);
                    if (str2 == null) {
                        return;
                    }
                    requestBuilder.addParam(str, str2, z);
                    return;
                }
                return;
            default:
                if (obj != null) {
                    String str3 = (String) converter.convert(obj);
                    if (str3 == null) {
                        return;
                    }
                    requestBuilder.addField(str, str3, z);
                    return;
                }
                return;
        }
    }
}
