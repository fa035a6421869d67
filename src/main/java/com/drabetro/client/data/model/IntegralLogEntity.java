package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * One line of the points log: what it was for, the points (negative when spent) and when.
 */
public class IntegralLogEntity implements Serializable {
    public String name;
    public int num;
    public String createdAt;
}
