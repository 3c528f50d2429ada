/*
 * Maps rows of PAQ_RANGOGP_TBL, each an int id with two nullable integer bounds, INI and FIN;
 * equality and hashing use only the id.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_RANGOGP_TBL")
public class RangoGP implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The primitive id starts at 0 and has no generator, so it must be set before persisting.
	 */
	@Id
	@Column(name = "RANGOGP_ID", nullable = false)
	private int rangoGPId;
	@Column(name = "INI")
	private Integer ini;
	@Column(name = "FIN")
	private Integer fin;

	public RangoGP() {
	}

	public RangoGP(int rangoGPId) {
		this.rangoGPId = rangoGPId;
	}

	public Integer getIni() {
		return ini;
	}

	public void setIni(Integer ini) {
		this.ini = ini;
	}

	public Integer getFin() {
		return fin;
	}

	public void setFin(Integer fin) {
		this.fin = fin;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// The hash is the id itself, e.g. id 7 gives 7; the bounds never enter it or equals, so
		// two instances still at id 0 are equal.
		hash += rangoGPId;
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not
		// set
		if(!(object instanceof RangoGP)){
			return false;
		}
		RangoGP other = (RangoGP)object;
		if(this.rangoGPId != other.rangoGPId){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.RangoGP[rangogpId=" + rangoGPId + "]";
	}

	public int getRangoGPId() {
		return rangoGPId;
	}

	public void setRangoGPId(int rangoGPId) {
		this.rangoGPId = rangoGPId;
	}
}
