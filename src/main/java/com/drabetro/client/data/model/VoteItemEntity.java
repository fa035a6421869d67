package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * One option of a vote: its votes and their share in percent.
 */
public class VoteItemEntity implements Serializable {
    public String id;
    public String title;
    public int voteCount;
    public float voteRate;
}
