/*
 * Serializable event with no fields, so its type is its only payload.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class AwardEvent implements Serializable {
}
