package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;

/**
 * A page of result records carried under the "datas" member.
 */
public class DataPageRestResult<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<E> datas;

	public DataPageRestResult() {
	}

	public List<E> getDatas() {
		return datas;
	}

	public void setDatas(List<E> datas) {
		this.datas = datas;
	}
}
