/*
 * Holds an enabled flag and a size. The one-argument constructor leaves size at 0.
 */
package app.model;

public class SizedToggleConfig {
  public int size;

  public boolean enabled;

  public SizedToggleConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public SizedToggleConfig(int size, boolean enabled) {
    this.size = size;
    this.enabled = enabled;
  }
}
