/*
 * Holds a single enabled flag that is set at construction.
 */
package app.model;

public class FlagConfig {
  public boolean enabled;

  public FlagConfig(boolean b) {
    this.enabled = b;
  }
}
