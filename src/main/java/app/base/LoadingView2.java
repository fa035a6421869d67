/*
 * Contract for views that can show and hide a loading indicator.
 */
package app.base;

public interface LoadingView2 {


    void showLoading();


    void hideLoading();
}
