package com.drabetro.client.data.model;

import java.io.Serializable;

public class CopyrightInfoEntity implements Serializable {


	public String post_id;
	public String title;
	public double price;
	public int category_id;
	public int is_sole;


	public CopyrightInfoEntity(String post_id, String title, double price, String category_id, int is_sole) {
		this.post_id = post_id;
		this.title = title;
		this.price = price;
		// Integer.parseInt turns "12" into 12, but throws NumberFormatException for null or
		// non-numeric text.
		this.category_id =  Integer.parseInt(category_id);
		this.is_sole = is_sole;

	}
}
