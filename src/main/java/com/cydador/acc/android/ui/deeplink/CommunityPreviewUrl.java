package com.cydador.acc.android.ui.deeplink;

import com.belvalia.bdd.api.android.data.DomainEbo;
import com.cydador.bdd.android.service.DomainService;
import com.ralvovo.ama.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is in charge of handling community preview url
 *
 * Handling process:
 * <ul>
 * <li>1. Parse the url with did</li>
 * <li>2. Determine if the current user joined the domain</li>
 * <ul>
 * <li>Yes: onIsDomainMember</li>
 * <li>No: Fetch the domain as public domain</li>
 * <ul>
 * <li>Success: onIsNotMemberOfOpenDomain</li>
 * <li>Fail: onReject</li>
 * </ul>
 * </ul>
 * </ul>
 *
 */
public class CommunityPreviewUrl {
  public static final Pattern PATTERN_COMMUNITY_PREVIEW_URL = Pattern.compile("https?:\\/\\/(.*)\\/(p)\\/(\\w+)");
  private DomainService domainService;

  public CommunityPreviewUrl(DomainService domainService) {
    this.domainService = domainService;
  }

  public void requestCommunityPreviewUrl(String url, FetchCommunityPreviewUrlCallback callback) {
    String did = parse(url);
    handleCommunityPreviewUrlCallback(callback, did);
  }

  /**
   * parse community preview url
   * @return did, null if not match preview url pattern
   */
  public String parse(String url) {
    // A null url throws here; isCommunityPreviewUrl guards against empty input but this method
    // does not.
    Matcher matcher = PATTERN_COMMUNITY_PREVIEW_URL.matcher(url);
    if (matcher.matches()) {
      return matcher.group(3);
    }
    return null;
  }

  void handleCommunityPreviewUrlCallback(final FetchCommunityPreviewUrlCallback callback, final String did) {
    // A url that does not match the pattern is rejected with a null did.
    if (did == null) {
      callback.onReject(did);
      return;
    }

    boolean isMemberOfDomain = isMemberOfDomain(did);
    if (isMemberOfDomain) {
      callback.onIsDomainMember(did);
    } else {
      // Non-members are only accepted if the domain can be fetched as public; any fetch failure
      // rejects the original did.
      DomainService.FetchPublicDomainCallback domainCallback = new DomainService.FetchPublicDomainCallback() {
        @Override
        public void onSuccess(DomainEbo domainEbo) {
          callback.onIsNotMemberOfOpenDomain(domainEbo);
        }

        @Override
        public void onFail(Exception e) {
          callback.onReject(did);
        }
      };
      domainService.fetchPublicDomain(did, domainCallback);
    }
  }

  public boolean isMemberOfDomain(String did) {
    return domainService.isMemberOf(did);
  }

  public boolean isCommunityPreviewUrl(String shareLinkData) {
    // Null or empty link data is treated as not a preview url instead of reaching the matcher.
    return StringUtil.isEmpty(shareLinkData) ? false : PATTERN_COMMUNITY_PREVIEW_URL.matcher(shareLinkData).matches();
  }
}
