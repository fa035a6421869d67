/*
 * Declares a generic callback type, parameterized by T, with no methods.
 */
package app.callback.captcha;

public interface TypedCallback<T> {

}
