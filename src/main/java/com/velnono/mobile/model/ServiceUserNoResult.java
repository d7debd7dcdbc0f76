/*
 * Response carrying one ServiceUserNo profile, with its team list, in result.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceUserNoResult extends TResult{

    public ServiceUserNo result;

    /**
     * ServiceUserNo, TeamList and PopularizeProject are non-static inner classes, so each needs an
     * enclosing instance to construct. The popularizeProject field is a String, not the
     * PopularizeProject type.
     */
    public class ServiceUserNo implements Serializable {
	      public String birthday;
	      public String info;
	      public String name;
	      public String tel;
	      public String popularizeProject;
	      public String userLogo;
	      public ArrayList<TeamList> teamList;
	      public class TeamList implements Serializable{
		      public String companyId;
		      public String createDate;
		      public String fatherTeamId;
	    }
	      public class PopularizeProject implements Serializable{
		      public String projectid;
		      public String projectname;
		    }
    }

}
