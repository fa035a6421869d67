/*
 * Has no fields and serves as an empty configuration value.
 */
package app.model;

public class EmptyConfig {

}
