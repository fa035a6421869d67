package com.drabetro.ctmediacloud.config;

import java.io.Serializable;

/**
 * Posted when a response says the login failed or the user was kicked off (ApiCode 402). Carries
 * no data.
 */
public class KickLineEvent implements Serializable {
}
