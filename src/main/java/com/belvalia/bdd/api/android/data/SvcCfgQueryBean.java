package com.belvalia.bdd.api.android.data;

/**
      <zh_TW>管理程式部署的組態選項</zh_TW><en_US>Configs of service</en_US><ja_JP>Configs of service</ja_JP>
    */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}
