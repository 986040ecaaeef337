/*
 * Callback interface that receives a string code and an integer index.
 */
package app.util;

public interface BindViewChangeListener {
    void onBindViewChangeListener(String code, int index);
}
