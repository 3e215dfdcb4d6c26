/*
 * Names a sequence, exposes its current id and accepts a SequenceHandler.
 */
package com.galvivex.common.seq;

/**
 * 序列号接口.
 * 
 * 
 */
public interface Sequence {

    String getName();

    Object getSeqId();

    void setHandler(SequenceHandler handler);

}
