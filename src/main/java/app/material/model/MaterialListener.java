/*
 * Adds nothing to ItemListener's callbacks.
 */
package app.material.model;

public interface MaterialListener extends ItemListener{

}
