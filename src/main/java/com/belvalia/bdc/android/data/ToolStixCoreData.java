/*
 * Holds eight Integer count fields on top of AmaData, each null until set. The copy constructor
 * takes every count from another instance. toString delegates to dbgstr, which prints all eight
 * after the class name and identity hash.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ToolStixCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;

	public Integer noteCnt = null;

	public Integer taskCnt = null;

	public Integer eventCnt = null;

	public Integer pollCnt = null;

	public Integer fileCnt = null;

	public Integer albumCnt = null;

	public Integer photoCnt = null;

	public Integer videoCnt = null;


	public ToolStixCoreData(){}

    /**
     * Copies the eight references directly. Integer is immutable, so the copy cannot change the
     * source's counts. A null src throws NullPointerException on the first assignment.
     */
    public ToolStixCoreData(ToolStixCoreData src) throws Exception {
        noteCnt = src.noteCnt;
        taskCnt = src.taskCnt;
        eventCnt = src.eventCnt;
        pollCnt = src.pollCnt;
        fileCnt = src.fileCnt;
        albumCnt = src.albumCnt;
        photoCnt = src.photoCnt;
        videoCnt = src.videoCnt;
	}

    /**
     * return String like 'com.example.AamaData@7030c480[a=string,b=false,...]'
     */
    public String dbgstr() {
        StringBuilder str;
        str = new StringBuilder();
        try {
            str.append(getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("noteCnt=");
            str.append(this.noteCnt);
            str.append(",");
            str.append("taskCnt=");
            str.append(this.taskCnt);
            str.append(",");
            str.append("eventCnt=");
            str.append(this.eventCnt);
            str.append(",");
            str.append("pollCnt=");
            str.append(this.pollCnt);
            str.append(",");
            str.append("fileCnt=");
            str.append(this.fileCnt);
            str.append(",");
            str.append("albumCnt=");
            str.append(this.albumCnt);
            str.append(",");
            str.append("photoCnt=");
            str.append(this.photoCnt);
            str.append(",");
            str.append("videoCnt=");
            str.append(this.videoCnt);
            str.append("]");
        } catch (Exception e) {
            // The failure is reported with Android Log.d under the simple class name, and the
            // partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return str.toString();
    }

	/**
	 * Routing toString through dbgstr gives string concatenation and logging the same format as
	 * dbgstr.
	 */
	public String toString(){
		return dbgstr();
	}

}
