/*
 * Serializable holder for two lists of SocialGroup entries, one incoming and one outgoing.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.ui.social.SocialGroup;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupReqList implements Serializable{
  public ArrayList<SocialGroup> inComingInfos;
  public ArrayList<SocialGroup> outGoingInfos;

  /**
   * Both lists start empty, so a new instance never exposes a null list.
   */
  public GroupReqList() {
    this.inComingInfos = new ArrayList<SocialGroup>();
    this.outGoingInfos = new ArrayList<SocialGroup>();
  }
}
