package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * One interest label of the first-start picker; select is the user's choice.
 */
public class InterestEntity implements Serializable {
    public String label;
    public boolean select;
}
