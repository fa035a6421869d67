/*
 * Empty type that CustomWebViewClient keeps in its pageListener field.
 */
package app.webview;

public class PageEventListener {
}
