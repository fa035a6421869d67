/*
 * Holds one enabled flag given to the constructor.
 */
package app.model;

public class ToggleConfig {
  public boolean enabled;

  public ToggleConfig(boolean enabled) {
    this.enabled = enabled;
  }
}
