/*
 * User profile record implementing ListItem, with identity, sex, birthday, hobby, status and type
 * fields. City and district are stored as two ints, which getFullCity packs into one number and
 * setFullCity unpacks again. getAutograph returns the signature with newlines turned into spaces,
 * while the stored text is left as it was.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

/**
 * @description 用户信息
 */
public class Userinfo implements ListItem {

	//[S] Property
	private long userId;
	private String nickname;
	private String headportrait;
	private String name;
	private int sex;
	private int cityDistrictId;
	private String autograph;
	private int userType;
	private long birthday;
	private String hobby;
	private int status;
	private int identification;
	private String backgroundPic;
	private int browseCount;
	private int cityId;
	//[E] Property
	
	//[S] Getter
	public String getAutograph() {
		// The replacement happens only on read, so the stored field keeps its original line
		// breaks.
		if (autograph != null) return autograph.replaceAll("\n", " "); else return null;
	}

	public String getBackgroundPic() {
		return backgroundPic;
	}

	public long getBirthday() {
		return birthday;
	}

	public int getBrowseCount() {
		return browseCount;
	}
    
	public int getCityDistrictId() {
		return cityDistrictId;
	}

	public int getCityId() {
        return cityId;
    }
    
    public int getFullCity() {
        // Packs the two values as cityId times 10000 plus cityDistrictId: city 21 and district 5
        // give 210005. The value round-trips only while cityDistrictId stays within 0 to 9999 and
        // the product fits in an int.
        return cityId * 10000 + cityDistrictId;
    }

    public String getHeadportrait() {
		return headportrait;
	}

	public String getHobby() {
		return hobby;
	}

	public int getIdentification() {
		return identification;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public int getSex() {
		return sex;
	}

	public int getStatus() {
		return status;
	}

	public long getUserId() {
		return userId;
	}

	public int getUserType() {
		return userType;
	}
	//[E] Getter

	//[S] Setter
	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public void setCityDistrictId(int cityDistrictId) {
		this.cityDistrictId = cityDistrictId;
	}
	
	public void setCityId(int cityId) {
        this.cityId = cityId;
        
    }
	
	public void setFullCity(int fullCityId) {
        // This is the inverse of getFullCity: 210005 gives cityId 21 by integer division and
        // cityDistrictId 5 by remainder. For a negative input, Java's remainder is negative as
        // well.
        this.cityId = fullCityId / 10000;
        this.cityDistrictId = fullCityId % 10000;
    }

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setIdentification(int identification) {
		this.identification = identification;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
	//[E] Setter
}
