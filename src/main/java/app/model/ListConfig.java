/*
 * Holds paging settings. Neither constructor sets refresh, and the one-argument form leaves
 * hasMore false.
 */
package app.model;

public class ListConfig {
  public boolean refresh;
  public int limit;
  public boolean hasMore;

  public ListConfig(int limit) {
    this.limit = limit;
  }

  public ListConfig(int limit, boolean b) {
    this.limit = limit;
    this.hasMore = b;
  }
}
