package com.mivitec.employ.furypraise.position.modle.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The company of a position ("company" in /position/show and the position lists) and the
 * reply of /company/show, which also lists the company's positions.
 */
public class CompanyDetail implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String company_info; //公司介绍 html
    private List<PositionDetail> positions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompany_info() {
        return company_info;
    }

    public void setCompany_info(String company_info) {
        this.company_info = company_info;
    }

    public List<PositionDetail> getPositions() {
        return positions;
    }

    public void setPositions(List<PositionDetail> positions) {
        this.positions = positions;
    }
}
