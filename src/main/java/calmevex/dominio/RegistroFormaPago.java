/*
 * Holds one payment line in memory, not as a JPA entity: its description, amount, details and
 * authorization number, plus flags whose defaults are no authorization number required, exclusive,
 * and no change.
 */
package calmevex.dominio;

import java.io.Serializable;

public class RegistroFormaPago implements Serializable{
	
	private String descripcion;
	/**
	 * The amount is a float, so it keeps about seven significant decimal digits.
	 */
	private float pago;
	private String detalles;
	private String noAutorizacion;
	private boolean reqNoAuto = false;
	private boolean exclusivo = true;
	private boolean cambio = false;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public float getPago() {
		return pago;
	}

	public void setPago(float pago) {
		this.pago = pago;
	}

	public String getDetalles() {
		return detalles;
	}

	public void setDetalles(String detalles) {
		this.detalles = detalles;
	}

	public String getNoAutorizacion() {
		return noAutorizacion;
	}

	public void setNoAutorizacion(String noAutorizacion) {
		this.noAutorizacion = noAutorizacion;
	}

	public void setReqnoauto(boolean reqnoauto) {
		this.reqNoAuto = reqnoauto;
	}

	public boolean isReqNoAuto() {
		return reqNoAuto;
	}

	public void setExclusivo(boolean exclusivo) {
		this.exclusivo = exclusivo;
	}

	public void setCambio(boolean cambio) {
		this.cambio = cambio;
	}

	public boolean isExclusivo() {
		return exclusivo;
	}

	public boolean isCambio() {
		return cambio;
	}

	/**
	 * Compares the description exactly with "EFECTIVO", case-sensitive, so "Efectivo" gives false,
	 * and a null description throws NullPointerException.
	 */
	public boolean isEfectivo(){
		return descripcion.equals("EFECTIVO");
	}
}
