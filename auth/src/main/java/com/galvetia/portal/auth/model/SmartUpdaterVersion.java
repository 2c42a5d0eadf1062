/*
 * Holds the latest version numbers for an app, its content and its meta data, with a file name for
 * each, and compares two instances part by part. Each isUpdate method packs the parts into one
 * number with a radix of 1000 and reports whether the argument is newer. Each isSame method
 * compares the parts for equality. setVersionToJson writes the seven numbers into a JSON node, and
 * the filename getters turn null into an empty string.
 */
package com.galvetia.portal.auth.model;

import com.galvetia.common.util.JsonUtil;

import org.codehaus.jackson.node.ObjectNode;

public class SmartUpdaterVersion {
	/**
	 * Minor and build parts are meant to stay between 0 and 999. A larger part carries into the
	 * part above, so meta 1.1000 packs to 2000, the same as 2.0.
	 */
	private static final int VERSION_RADIX = 1000;
	private int metaMajorVersion;
	private int metaMinorVersion;
	private int appMajorVersion;
	private int appMinorVersion;
	private int appBuildVersion;
	private int contentMajorVersion;
	private int contentMinorVersion;
	private String appKey;
	private String metaMajorFilename;
	private String metaMinorFilename;
	private String appFilename;
	private String contentMajorFilename;
	private String contentMinorFilename;

	/**
	 * All versions start at 0 and every name at null. A default instance therefore counts as older
	 * than, or equal to, any instance with non-negative parts.
	 */
	public SmartUpdaterVersion() {
		this.metaMajorVersion = 0;
		this.metaMinorVersion = 0;
		this.appMajorVersion = 0;
		this.appMinorVersion = 0;
		this.appBuildVersion = 0;

		this.contentMajorVersion = 0;
		this.contentMinorVersion = 0;

		this.appKey = null;

		this.metaMajorFilename = null;
		this.metaMinorFilename = null;
		this.appFilename = null;
		this.contentMajorFilename = null;
		this.contentMinorFilename = null;
	}

	/**
	 * Argument order is app major, minor, build, then content major, minor, then meta major,
	 * minor; this differs from the order in which the fields are assigned. The app key and file
	 * names stay null from the delegated no-argument constructor.
	 */
	public SmartUpdaterVersion(int appMajorVersion, int appMinorVersion,
			int appBuildVersion, int contentMajorVersion,
			int contentMinorVersion, int metaMajorVersion, int metaMinorVersion) {
		this();
		this.metaMajorVersion = metaMajorVersion;
		this.metaMinorVersion = metaMinorVersion;

		this.appMajorVersion = appMajorVersion;
		this.appMinorVersion = appMinorVersion;
		this.appBuildVersion = appBuildVersion;

		this.contentMajorVersion = contentMajorVersion;
		this.contentMinorVersion = contentMinorVersion;
	}

	public String getAppKey() {
		return this.appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * Compares only the three app parts; content and meta are ignored.
	 */
	public boolean isSameApp(SmartUpdaterVersion version) {
		return (this.appMajorVersion == version.appMajorVersion)
				&& (this.appMinorVersion == version.appMinorVersion)
				&& (this.appBuildVersion == version.appBuildVersion);
	}

	/**
	 * True when the argument's app version is strictly newer. Example: this 1.2.3 packs to
	 * 1*1000000+2*1000+3 = 1002003 and argument 1.10.0 packs to 1010000, so the result is true;
	 * equal versions give false. The packed value fits in an int only while the major part is
	 * below 2148.
	 */
	public boolean isUpdateApp(SmartUpdaterVersion version) {
		return (this.appMajorVersion * VERSION_RADIX * VERSION_RADIX
				+ this.appMinorVersion * VERSION_RADIX + this.appBuildVersion) < (version.appMajorVersion
				* VERSION_RADIX * VERSION_RADIX + version.appMinorVersion
				* VERSION_RADIX + version.appBuildVersion);
	}

	public boolean isSameMeta(SmartUpdaterVersion version) {
		return (this.metaMajorVersion == version.metaMajorVersion)
				&& (this.metaMinorVersion == version.metaMinorVersion);
	}

	/**
	 * Same test for meta with two parts. Example: 2.5 packs to 2005 and 3.0 to 3000, so this 2.5
	 * against an argument of 3.0 gives true.
	 */
	public boolean isUpdateMeta(SmartUpdaterVersion version) {
		return this.metaMajorVersion * VERSION_RADIX + this.metaMinorVersion < version.metaMajorVersion
				* VERSION_RADIX + version.metaMinorVersion;
	}

	public boolean isSameContent(SmartUpdaterVersion version) {
		return (this.contentMajorVersion == version.contentMajorVersion)
				&& (this.contentMinorVersion == version.contentMinorVersion);
	}

	/**
	 * Content counterpart of isUpdateMeta: true only if the argument's major*1000+minor is
	 * strictly larger.
	 */
	public boolean isUpdateContent(SmartUpdaterVersion version) {
		return (this.contentMajorVersion * VERSION_RADIX + this.contentMinorVersion) < (version.contentMajorVersion
				* VERSION_RADIX + version.contentMinorVersion);
	}

	public int getMetaMajorVersion() {
		return this.metaMajorVersion;
	}

	public void setMetaMajorVersion(int metaMajorVersion) {
		this.metaMajorVersion = metaMajorVersion;
	}

	public int getMetaMinorVersion() {
		return this.metaMinorVersion;
	}

	public void setMetaMinorVersion(int metaMinorVersion) {
		this.metaMinorVersion = metaMinorVersion;
	}

	public int getAppMajorVersion() {
		return this.appMajorVersion;
	}

	public void setAppMajorVersion(int appMajorVersion) {
		this.appMajorVersion = appMajorVersion;
	}

	public int getAppMinorVersion() {
		return this.appMinorVersion;
	}

	public void setAppMinorVersion(int appMinorVersion) {
		this.appMinorVersion = appMinorVersion;
	}

	public void setAppBuildVersion(int appBuildVersion) {
		this.appBuildVersion = appBuildVersion;
	}

	public int getContentMajorVersion() {
		return this.contentMajorVersion;
	}

	public void setContentMajorVersion(int contentMajorVersion) {
		this.contentMajorVersion = contentMajorVersion;
	}

	public int getContentMinorVersion() {
		return this.contentMinorVersion;
	}

	public void setContentMinorVersion(int contentMinorVersion) {
		this.contentMinorVersion = contentMinorVersion;
	}

	@Override
	public String toString() {
		return String
				.format("App Version [ %d.%d.%d ] , Content Version [ %d.%d ] , Meta Version [ %d.%d ] ",
						this.appMajorVersion,
						this.appMinorVersion,
						this.appBuildVersion,
						this.contentMajorVersion,
						this.contentMinorVersion,
						this.metaMajorVersion,
						this.metaMinorVersion);
	}

	/**
	 * Writes the seven version numbers into the given node under snake_case keys. The app key and
	 * file names are not written.
	 */
	public void setVersionToJson(ObjectNode node) {
		JsonUtil.putValue(node, "app_major_version", this.appMajorVersion);
		JsonUtil.putValue(node, "app_minor_version", this.appMinorVersion);
		JsonUtil.putValue(node, "app_build_version", this.appBuildVersion);

		JsonUtil.putValue(node, "content_major_version",
				this.contentMajorVersion);
		JsonUtil.putValue(node, "content_minor_version",
				this.contentMinorVersion);

		JsonUtil.putValue(node, "meta_major_version", this.metaMajorVersion);
		JsonUtil.putValue(node, "meta_minor_version", this.metaMinorVersion);
	}

	/**
	 * Returns "" instead of null so callers can use the name directly; the other filename getters
	 * do the same.
	 */
	public String getMetaMajorFilename() {
		return this.metaMajorFilename == null ? "" : this.metaMajorFilename;
	}

	public void setMetaMajorFilename(String metaMajorFilename) {
		this.metaMajorFilename = metaMajorFilename;
	}

	public String getMetaMinorFilename() {
		return this.metaMinorFilename == null ? "" : this.metaMinorFilename;
	}

	public void setMetaMinorFilename(String metaMinorFilename) {
		this.metaMinorFilename = metaMinorFilename;
	}

	public String getAppFilename() {
		return this.appFilename == null ? "" : this.appFilename;
	}

	public void setAppFilename(String appFilename) {
		this.appFilename = appFilename;
	}

	public String getContentMajorFilename() {
		return this.contentMajorFilename == null ? ""
				: this.contentMajorFilename;
	}

	public void setContentMajorFilename(String contentMajorFilename) {
		this.contentMajorFilename = contentMajorFilename;
	}

	public String getContentMinorFilename() {
		return this.contentMinorFilename == null ? ""
				: this.contentMinorFilename;
	}

	public void setContentMinorFilename(String contentMinorFilename) {
		this.contentMinorFilename = contentMinorFilename;
	}

	public int getAppBuildVersion() {
		return this.appBuildVersion;
	}
}
