/*
 * Holds a single enabled flag that is set at construction.
 */
package app.model;

public class SwitchConfig {
  public boolean enabled;

  public SwitchConfig(boolean b) {
    this.enabled = b;
  }
}
