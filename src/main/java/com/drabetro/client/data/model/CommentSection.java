package com.drabetro.client.data.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of the comment list: a section title (header) or a comment; isExpand tells whether its
 * replies are shown.
 */
public class CommentSection extends JSectionEntity {
    public boolean header;
    public CommentEntity comment;
    public boolean isExpand;

    public CommentSection(boolean header, CommentEntity comment) {
        this.header = header;
        this.comment = comment;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
