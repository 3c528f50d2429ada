/*
 * Unmapped serializable row of a description, an int count and a float amount. The fields are
 * independent, so nothing keeps monto consistent with cantidad.
 */
package calmevex.dominio;

import java.io.Serializable;

public class RegistroMontoEntregado implements Serializable{

	private String descripcion;
	private int cantidad;
	private float monto;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public float getMonto() {
		return monto;
	}

	public void setMonto(float monto) {
		this.monto = monto;
	}
}
