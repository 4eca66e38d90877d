/*
 * Returns a WebView resource error's description and code through whichever backend supports each
 * feature: the platform WebResourceError when the framework supports it, otherwise a boundary
 * proxy when the WebView provider does. Each side is converted from the other when first needed
 * and cached in its field, so later calls skip the conversion.
 */
package app.core;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebResourceErrorAdapter extends ResourceErrorBase
{
    @Override
    public final CharSequence getDescription() {
        // The framework path is tried first; the provider path is used only when the framework
        // lacks the feature.
        if (ErrorFeatures.DESCRIPTION.isFrameworkSupported()) {
            if (this.webResourceError == null) {
                // boundaryObject must be a proxy here, because Proxy.getInvocationHandler rejects
                // any other object; its handler is what the converter turns into a platform error.
                InvocationHandler invocationHandler = Proxy.getInvocationHandler(this.boundaryObject);
                this.webResourceError = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) WebkitAdapters.converter.value)
                        .convertWebResourceError(invocationHandler);
            }
            return FrameworkErrors.getDescription(this.webResourceError);
        }
        if (!ErrorFeatures.DESCRIPTION.isWebViewSupported()) {
            // When neither backend offers the feature, the error from ErrorFeatures.unsupported is
            // thrown.
            throw ErrorFeatures.unsupported();
        }
        if (this.boundaryObject == null) {
            this.boundaryObject = (WebResourceErrorBoundaryInterface) CommonUtils.createProxy(WebResourceErrorBoundaryInterface.class,
                    ((WebkitToCompatConverterBoundaryInterface) WebkitAdapters.converter.value).convertWebResourceError(this.webResourceError));
        }
        return this.boundaryObject.getDescription();
    }
    @Override
    public final int getErrorCode() {
        // Follows the same three-way choice and lazy conversion as getDescription, here for the
        // error code feature.
        if (ErrorFeatures.ERROR_CODE.isFrameworkSupported()) {
            if (this.webResourceError == null) {
                InvocationHandler invocationHandler = Proxy.getInvocationHandler(this.boundaryObject);
                this.webResourceError = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) WebkitAdapters.converter.value)
                        .convertWebResourceError(invocationHandler);
            }
            return FrameworkErrors.getErrorCode(this.webResourceError);
        }
        if (!ErrorFeatures.ERROR_CODE.isWebViewSupported()) {
            throw ErrorFeatures.unsupported();
        }
        if (this.boundaryObject == null) {
            this.boundaryObject = (WebResourceErrorBoundaryInterface) CommonUtils.createProxy(WebResourceErrorBoundaryInterface.class,
                    ((WebkitToCompatConverterBoundaryInterface) WebkitAdapters.converter.value).convertWebResourceError(this.webResourceError));
        }
        return this.boundaryObject.getErrorCode();
    }
    
    public WebResourceErrorBoundaryInterface boundaryObject;
    public WebResourceError webResourceError;
}
