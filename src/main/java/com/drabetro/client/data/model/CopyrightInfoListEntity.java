package com.drabetro.client.data.model;

import java.io.Serializable;
import java.util.List;

public class CopyrightInfoListEntity implements Serializable {

	public List<CopyrightInfoEntity> targets;

	/**
	 * Stores the caller's list reference, so later changes to that list show through.
	 */
	public CopyrightInfoListEntity(List<CopyrightInfoEntity> targets) {
		this.targets = targets;
	}
}
