package com.norlalix.database;

import java.util.List;

/**
 * 城市表
 */
public interface CityDao{

	/**
	 * The DaoType to pass to DatabaseManager.getDao together with this interface. Any other type
	 * returns null.
	 */
	static final DaoType TYPE = DaoType.ID_CITY;
	/**
	 * 根据cityId获取城市名
	 * @param cityId
	 * @return
	 */
	String getCityName(int cityId);
	
	/**
	 * 根据cityId获取所属省份
	 * @param cityId
	 * @return
	 */
	String getProvinceName(int cityId);
	
	/**
	 * 获取全国省份名
	 * @return
	 */
	List<String> getProvinces();
	
	/**
	 * 依据省份名称获取该省份对应的城市
	 * @param provinceName 省份名称
	 * @return
	 */
	List<String> getCities(String provinceName);
	
	/**
	 * 根据城市名称查找城市id
	 * @param cityName 城市名称
	 * @return
	 */
	int getCityId(String cityName);
	
}
