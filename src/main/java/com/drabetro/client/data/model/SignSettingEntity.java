package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * What signing in on one day of the week's row gives.
 */
public class SignSettingEntity implements Serializable {
    public int growth;
    public int integral;
}
