-- Database of the cash-flow book: one table for income, one for spending.
-- The program inserts positionally, so each table has exactly these three columns, in this order.
CREATE DATABASE IF NOT EXISTS tubesdesktop;
USE tubesdesktop;

CREATE TABLE IF NOT EXISTS tabelpemasukan (
    kategori VARCHAR(50),
    nominal VARCHAR(50),
    keterangan VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS tabelpengeluaran (
    kategori VARCHAR(50),
    nominal VARCHAR(50),
    keterangan VARCHAR(255)
);
